/*
 * Declares an activity that takes all its behavior from Capacitor's BridgeActivity and overrides
 * nothing.
 */
package com.cyderex.game;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
