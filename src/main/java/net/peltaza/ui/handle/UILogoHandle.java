/*
 * Lists the logo paths for a UI theme by reading a logos.txt file, decoded as GBK, with one logo
 * per line. findUILogos reads the file from the web application's own files, and findUILogosByUrl
 * fetches it from a resource URL.
 */
package net.peltaza.ui.handle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.struts2.ServletActionContext;

public class UILogoHandle {

	/**
	 * Each line becomes application/plan/theme/line, so "/app", "defaultUIPlan", "default" and the
	 * line "a.png" give "/app/defaultUIPlan/default/a.png". A missing file yields an empty list;
	 * on an error the stack trace is printed and the entries read so far are returned.
	 */
	public static List<String> findUILogos(String application, String uiPlanName, String uiTheme) {
		List<String> logos = new ArrayList<String>();
		try {
			String themePath = ServletActionContext.getServletContext().getRealPath("/" + uiPlanName + "/" + uiTheme + "/logos.txt");
			File file = new File(themePath);
			if (file.exists()) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(themePath), "gbk"));
				String line = null;
				while ((line = reader.readLine()) != null) {
					String logo = application + "/" + uiPlanName + "/" + uiTheme + "/" + line;
					logos.add(logo);
				}
				reader.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return logos;
	}

	/**
	 * Both the file location and each entry are built from resUrl and uiTheme only, so uiPlanName
	 * has no effect on the result.
	 */
	public static List<String> findUILogosByUrl(String resUrl, String uiPlanName, String uiTheme) {
		List<String> logos = new ArrayList<String>();
		try {
			URL url = new URL(resUrl + "/" + uiTheme + "/logos.txt");
			URLConnection urlConn = url.openConnection();
			try (InputStream in = urlConn.getInputStream()) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(in, "gbk"));
				String line = null;
				while ((line = reader.readLine()) != null) {
					String logo = resUrl + "/" + uiTheme + "/" + line;
					logos.add(logo);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return logos;
	}
}
