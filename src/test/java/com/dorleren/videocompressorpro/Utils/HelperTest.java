/*
 * Checks under Robolectric that Helper.LogPrint writes its message to the Android log under the
 * tag it is given, read back through ShadowLog.
 */
package com.dorleren.videocompressorpro.Utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HelperTest {

    @Test
    public void logPrintWritesToTheAndroidLog() {
        Helper.LogPrint("App", "failed to create directory");
        assertEquals("failed to create directory", ShadowLog.getLogsForTag("App").get(0).msg);
    }
}
