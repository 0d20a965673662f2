/*
 * Receives Java Web Start download-service callbacks and logs each one as a single line on
 * standard error, showing only the event name, status string and URL.
 */
package usda.weru.weps.webstart;

import java.net.URL;

import javax.jnlp.DownloadServiceListener;

public class WepsDownloadListener implements DownloadServiceListener {

  WepsModelessDialog dlg = new WepsModelessDialog();
  
  /**
   * Byte counts and percentages are dropped, so progress cannot be followed from the log.
   */
  public void progress(URL url, String string, long bytesRead, long totalBytes, int pct) {
	  System.err.println("WepsDownloadListener ??? progress:string="+string+" url="+url);
  }

  public void validating(URL url, String string, long bytesRead, long totalBytes, int pct) {
	  System.err.println("WepsDownloadListener ??? validating:string="+string+" url="+url);
  }

  public void upgradingArchive(URL url, String string, int patchPct, int overallPct) {
	  System.err.println("WepsDownloadListener ??? upgradingArchive:string="+string+" url="+url);
  }

  /**
   * Only logs the failure and returns normally; no retry or dialog follows.
   */
  public void downloadFailed(URL url, String string) {
	  System.err.println("WepsDownloadListener ??? downloadFailed:string="+string+" url="+url);
  }
}
