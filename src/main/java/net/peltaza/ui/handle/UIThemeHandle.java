/*
 * Reads a UI plan's theme list from themes.txt, decoded as GBK, into a list of theme keys and a
 * map from key to title, both supplied by the caller. One overload finds the file in the plan
 * folder of the web application, and the other fetches resUrl/themes.txt.
 */
package net.peltaza.ui.handle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import org.apache.struts2.ServletActionContext;

public class UIThemeHandle {

	public static void findUIThemes(String uiPlanName, List<String> uiThemes, Map<String, String> uiTitles) {
		try {
			String themePath = ServletActionContext.getServletContext().getRealPath("/" + uiPlanName + "/themes.txt");
			File file = new File(themePath);
			if (file.exists()) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(themePath), "gbk"));
				String line = null;
				while ((line = reader.readLine()) != null) {
					// Only lines that split into exactly two parts are used: "default:Standard"
					// adds "default" and maps it to "Standard", while "a:b:c", "a:" or "a" is
					// skipped. A repeated key is added to the list twice, and the map keeps the
					// last title.
					String[] strs = line.split(":");
					if (strs != null && strs.length == 2) {
						uiThemes.add(strs[0]);
						uiTitles.put(strs[0], strs[1]);
					}
				}
				reader.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void findUIThemes(String resUrl, String uiPlanName, List<String> uiThemes, Map<String, String> uiTitles) {
		try {
			URL url = new URL(resUrl + "/themes.txt");
			URLConnection urlConn = url.openConnection();
			try (InputStream in = urlConn.getInputStream()) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(in, "gbk"));
				String line = null;
				while ((line = reader.readLine()) != null) {
					String[] strs = line.split(":");
					if (strs != null && strs.length == 2) {
						uiThemes.add(strs[0]);
						uiTitles.put(strs[0], strs[1]);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
