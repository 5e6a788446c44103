/*
 * Maps a weather code from 1 to 5 to an icon resource and a Chinese display name.
 */
package com.lantenix.util;
import com.lantenix.R;

public class WeatherUtil {
	/**
	 * 根据天气编号对应出相应的图标
	 * @param weather
	 * @return drawable resource id
	 */
	public static int getWeatherByWeatherType(int weather){
		// Any code outside 1 to 5 falls back to the sunny icon.
		int wres=R.mipmap.weather_sunny;
		switch (weather) {
		case 1:
			wres=R.mipmap.weather_sunny;
			break;
		case 2:
			wres=R.mipmap.weather_cloudy;
			break;
		case 3:
			wres=R.mipmap.weather_showers;
			break;
		case 4:
			wres=R.mipmap.weather_rain;
			break;
		case 5:
			wres=R.mipmap.weather_snow;
			break;
		default:
			break;
		}
		return wres;
	}
	
	/**
	 * 根据天气编号返回名称描述
	 * @param weather
	 * @return
	 */
	public static String getWeatherName(int weather){
		// Any unknown code also falls back to the sunny name, which keeps the text in step with
		// the icon method.
		String wres="晴天";
		switch (weather) {
		case 1:
			wres="晴天";
			break;
		case 2:
			wres="阴天";
			break;
		case 3:
			wres="多雨";
			break;
		case 4:
			wres="下雨";
			break;
		case 5:
			wres="下雪";
			break;
		default:
			break;
		}
		return wres;
	}
}
