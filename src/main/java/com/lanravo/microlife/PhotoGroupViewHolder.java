/*
 * Stored as a child row's tag so that a recycled row reuses its grid view.
 */
package com.lanravo.microlife;

final class PhotoGroupViewHolder {

	final PhotoGroupAdapter owner;

	PhotoGroupViewHolder(PhotoGroupAdapter owner) {
		this.owner = owner;
	}
	MyGridView grid;
}
