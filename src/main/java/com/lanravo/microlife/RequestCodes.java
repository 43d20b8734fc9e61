package com.lanravo.microlife;

/**
 * Request codes of the photo pages' picture sources: the gallery pick and the camera.
 */
final class RequestCodes {
	static final int pickPhoto = 4881;
	static final int takePhoto = 4883;
}
