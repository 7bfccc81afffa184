/* Stand-in for the SmartPlayer native video library: empty, so that System.loadLibrary("SmartPlayer")
   in MyWebView loads. The player's calls are answered by stubs/com/cylavik/smartplayer/SmartPlayerJni. */
