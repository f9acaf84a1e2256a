// Stand-in for the video converter library's MediaConverter: nothing calls a member.
package com.dstukalov.videoconverter;

/**
 * Declares no members, so any call to a real MediaConverter method would not compile.
 */
public class MediaConverter {
}
