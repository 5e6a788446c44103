package com.baidu.frontia;

import android.app.Application;

/**
 * Stand-in for Baidu Frontia's application base class; the Frontia services (which reach a
 * server) are not set up, so it is a plain Application.
 */
public class FrontiaApplication extends Application {
}
