package org.colos.ejs.library.utils;

/** Stand-in for the EJS library's video capture tool: there is no capture here, so it holds nothing. */
public class VideoUtilClass {
}
