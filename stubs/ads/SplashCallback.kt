// Stand-in for the in-house ad module com.ralterix.android.ad (not served): the callback handed to the splash's agreement dialog.
package ads

interface SplashCallback
