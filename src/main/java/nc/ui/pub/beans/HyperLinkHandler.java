package nc.ui.pub.beans;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nc.bs.logging.Logger;

/**
 * 超链接处理器
 */

public class HyperLinkHandler { 
	
    private static Pattern FUNCODE_PATTERN = Pattern.compile("funcode=(.+?)(;|$)");

    private static Pattern ID_PATTERN = Pattern.compile("id=(.+?)(;|$)");

    private static Pattern MDCLASSID_PATTERN = Pattern.compile("mdclassid=(.+?)(;|$)");
	
	public static void openHyperLink(String url) {
		if(url == null || url.trim().length() == 0)
			return;
		if(url.startsWith("ncfunc://")){
			try {
				// Resolved at run time and invoked as a static method. A missing class or method,
				// or an exception thrown by the handler, lands in the catch.
				Class c = Class.forName("nc.ui.uap.rbac.NCFuncUrlHandler");
				Method m = c.getMethod("openHyperLink", new Class[]{String.class});
				m.invoke(null, new Object[]{url});
			} catch (Exception e) {
				Logger.debug(e);
			}
		}
		else{
			String os = System.getProperty("os.name");
			// Any os.name containing "Windows" uses explorer; all other systems use firefox.
			// Either program gets the URL as its only argument.
			if (os.indexOf("Windows") != -1) {
				try {
					Runtime rt = Runtime.getRuntime();
					rt.exec(new String[] { "explorer", url }); 
				} catch (IOException e) {
					Logger.debug(e);
				}
			}
			else {
				try {
					Runtime rt = Runtime.getRuntime();
					rt.exec(new String[] { "firefox", url }); 
				} catch (IOException e) {
					Logger.debug(e);
				}
			}
		}
	}

    /**
     *  获得功能节点编码
     */
    private static String getFuncode(String url) {
        return getByPattern(url, FUNCODE_PATTERN);
    }

    private static String getId(String url) {
        return getByPattern(url, ID_PATTERN);
    }


    private static String getMdclassid(String url) {
        return getByPattern(url, MDCLASSID_PATTERN);
    }

    private static String getByPattern(String url, Pattern pattern) {
        Matcher m = pattern.matcher(url);
        // Returns the first group of the first match, or null when the key is absent.
        if (m.find() && m.groupCount() > 0) {
            return m.group(1);
        } else {
            return null;
        }
    }	
    
    /**
     * Sample calls with two ncfunc links, the second ending in a semicolon.
     */
    public static void main(String[] args) {
    	openHyperLink("ncfunc://id=ddf;funcode=123");
    	openHyperLink("ncfunc://id=ddf;funcode=123;mdclassid=asdfasd;");
    }
}
