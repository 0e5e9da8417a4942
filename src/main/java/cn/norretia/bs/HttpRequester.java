/*
 * Fetches a URL by GET and returns the UTF-8 body as one string, or null if no attempt got HTTP
 * 200; JuheLocation treats that null as a connection failure.
 */
package cn.norretia.bs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequester {
	public static String httpRequester(String urlstr) {
		HttpURLConnection httpconn = null;
		String result = null;
		int times = 0;
		boolean flag = true;
		// times++ is compared before it increments, so attempts 1, 2 and 3 run, and flag ends the
		// loop after the first 200 response.
		while (flag && times++ < 3) {
			try {
				URL url = new URL(urlstr);
				httpconn = (HttpURLConnection) url.openConnection();
				httpconn.setDoOutput(true);
				httpconn.setRequestMethod("GET");
				httpconn.setUseCaches(false);
				httpconn.setConnectTimeout(8000);
				httpconn.setReadTimeout(8000);

				int responsecode = httpconn.getResponseCode();
				if (responsecode == HttpURLConnection.HTTP_OK) {
					StringBuffer sb = new StringBuffer();

					BufferedReader reader = new BufferedReader(
							new InputStreamReader(httpconn.getInputStream(),
									"utf-8"));

					String readline;
					// readLine drops line terminators, so a body "a\nb" comes back as "ab".
					while ((readline = reader.readLine()) != null) {
						sb.append(readline);
					}
					result = sb.toString();
					flag = false;
				} else {
					// A non-200 status waits 100 ms before retrying, while an IOException retries
					// at once.
					Thread.sleep(100);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
			} finally {
				if (httpconn != null) {
					httpconn.disconnect();
				}
			}

		}
		return result;
	}
}
