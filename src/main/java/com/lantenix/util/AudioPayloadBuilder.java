/*
 * Builds the overlay JSON string of a voice picture. The mouth picture's placement goes into an
 * inner object, which is wrapped under "json" next to the type.
 */
package com.lantenix.util;

import com.alibaba.fastjson.JSONObject;

/**
 * The overlay payload of a voice picture: {"type":type,"json":{placement of the mouth picture}},
 * in the form the bubble editor sends ({"type":2,"json":[bubbles]}).
 */
public class AudioPayloadBuilder {

	/**
	 * scale, angle jd and centre of mouth picture mouseId, the text (may be null) and the width the
	 * placement was made at.
	 */
	public static String build(int type, float scale, float jd, int centerX, int centerY, String mouseId, String text,
			int parentWidth) {
		JSONObject json = new JSONObject();
		json.put("scale", scale);
		json.put("jd", jd);
		json.put("centerPointX", centerX);
		json.put("centerPointY", centerY);
		json.put("mouseId", mouseId);
		json.put("text", text);
		json.put("parentWidth", parentWidth);
		// fluentPut returns the same object, so the wrapper is built in one expression. fastjson
		// leaves out null values by default, so a null text is absent from the output.
		return new JSONObject().fluentPut("type", type).fluentPut("json", json).toJSONString();
	}
}
