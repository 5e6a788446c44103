/*
 * Carries one string from the poster to subscribers; it is set once in the constructor and read
 * back unchanged.
 */
package com.lantenix.ottoevent;

/**
 * A bought zan image: the params JSON of the notice.
 */
public class GouMaiZanImageEvent {
	private String _params;

	public GouMaiZanImageEvent(String _params) {
		this._params = _params;
	}

	public String get_params() {
		return _params;
	}
}
