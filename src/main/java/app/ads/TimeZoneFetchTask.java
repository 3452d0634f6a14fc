package app.ads;

import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Network time for the device's default zone; null when the request fails or the answer holds no
 * date in the expected form.
 */
public abstract class TimeZoneFetchTask extends AsyncTask<Void, Void, Date> {
	@Override public final Date doInBackground(Void... voids) {
		HttpURLConnection connection = null;
		try {
			String zoneId = TimeZone.getDefault().getID();
			connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL("https://worldtimeapi.org/api/timezone/" + zoneId).openConnection());
			connection.setRequestMethod("GET");
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			StringBuilder response = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				response.append(line);
			}
			reader.close();
			// A response without a "datetime" field, or with a shorter one, throws a runtime
			// exception, caught below.
			String networkDateTimeStr = response.toString().split("\"datetime\":\"")[1].split("\",\"")[0];
			Calendar cal = Calendar.getInstance();
			cal.setTimeZone(TimeZone.getTimeZone(zoneId));
			// Fixed offsets: year 0-3, month 5-6, day 8-9, hour 11-12, minute 14-15, second 17-18;
			// Calendar months start at 0.
			cal.set(Integer.parseInt(networkDateTimeStr.substring(0, 4)), Integer.parseInt(networkDateTimeStr.substring(5, 7)) - 1, Integer.parseInt(networkDateTimeStr.substring(8, 10)), Integer.parseInt(networkDateTimeStr.substring(11, 13)), Integer.parseInt(networkDateTimeStr.substring(14, 16)), Integer.parseInt(networkDateTimeStr.substring(17, 19)));
			return cal.getTime();
		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (connection != null) {
				// Runs on both the success and the failure path.
				connection.disconnect();
			}
		}
	}
}
