/*
 * Holds the name of the Unity game object that receives Java-side messages.
 */
package com.valnero.mechconquest;

public class MechConquestConstants {
	public final static String MECH_CONQUEST_ANDROID_GAME_OBJECT = "_GameContainer";
}
