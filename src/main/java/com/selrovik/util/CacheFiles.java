package com.selrovik.util;

import java.io.File;

public class CacheFiles {
	// Returns true when the file exists and is less than a week old; older files are deleted.
	public static boolean isExpired(String path) {
		boolean flag = false;
		File f = new File(path);
		if(f.exists()){
			long ttl = System.currentTimeMillis()-f.lastModified() ;
			// Seven days in milliseconds: 1000*60*60*24*7 = 604,800,000, which still fits in an
			// int.
			if(ttl>1000*60*60*24*7){
				f.delete();
			}else{
				flag = true;
			}
		}
		return flag;
	}

	public static boolean isCached(String cacheDir, String filename) {
		String path = CacheFiles.buildCachePath(cacheDir, filename);
		return CacheFiles.isExpired(path);
	}

	/**
	 * cacheDir is concatenated as is, so it must end with a separator. Any filename maps to 32 hex
	 * characters plus ".jpg".
	 */
	public static String buildCachePath(String cacheDir, String filename) {
		return cacheDir + Md5Utils.md5(filename) + ".jpg";
	}
	
	/**
	 * Creates the parent of the given path, so pass a file path to get its containing directory.
	 */
	public static void ensureParentDir(String cacheDir){
		String dirPath = new File(cacheDir).getParent();
		File dir = new File(dirPath + "/");
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}
	
}
