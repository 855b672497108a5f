/*
 * Application subclass that adds nothing and inherits all behavior from GameApplication.
 */
package com.dralato.game;

import com.talnolor.shell.GameApplication;

public class junhaiApplication extends GameApplication {
}
