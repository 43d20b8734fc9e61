package com.lanravo.widget;

/**
 * Told when the name in a RecordNameEditText changes; RecordNameEditText keeps the one it is given.
 */
public interface NameChangeListener {
	void onNameChanged(String name);
}
