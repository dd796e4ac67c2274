/*
 * Orders File objects by last-modified time, oldest first, so an ascending sort puts the most
 * recently changed file last and files with equal times compare as 0.
 */
package com.net.ad;

import java.io.File;
import java.util.Comparator;

final class FileAgeComparator implements Comparator {

	final AdViewUtil utils; 
	
	FileAgeComparator(AdViewUtil appShopUtils) {
		super();
		utils=appShopUtils;
	}

    @Override
    public final int compare(Object o1, Object o2) {
        File file1 = (File)o1;
        File file2 = (File)o2;
        // File.lastModified gives 0 for a file that is missing, so such a file sorts before any
        // existing one.
        if (file1.lastModified() > file2.lastModified()) {
            return 1;
        } else if (file1.lastModified() == file2.lastModified()) {
            return 0;
        } else {
            return -1;
        }
    }
}
