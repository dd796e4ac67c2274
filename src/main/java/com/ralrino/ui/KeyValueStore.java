/*
 * Storage contract for loading a list and saving an int, each under a string key.
 */
package com.ralrino.ui;

import java.util.List;

public interface KeyValueStore {
	List loadList(String key_);
	void saveInt(String key_, int size);
}
