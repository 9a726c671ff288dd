/*
 * Pairs a Unity method name with a string argument for UnitySendMessage. The static factories fix
 * the method names for GCM registration events and log levels.
 */
package com.valnero.mechconquest;

public class UnityMessage {
	private String message;
	private String param;	
	
	public UnityMessage(String message, String param){
		this.message = message;
		this.param = param;
	}
	
	public String getMessage(){
		return message;
	}
	
	public String getParam(){		
		// A null parameter is sent as an empty string.
		if(param==null)
			return "";		
		else 
			return param;
	}
	
	public static UnityMessage GcmRegisterDevice(String registrationId){
		return new UnityMessage("GcmRegistrationIdUpdated", registrationId);
	}
	
	public static UnityMessage GcmUnregisterDevice(String registrationId){
		return new UnityMessage("GcmUnregisterDevice", registrationId);
	}
	
	public static UnityMessage LogInfo(String msg){
		return new UnityMessage("LogInfo", msg);	
	}
	
	public static UnityMessage LogWarning(String msg){
		return new UnityMessage("LogWarning", msg);
	}
	
	public static UnityMessage LogError(String msg){
		return new UnityMessage("LogError", msg);
	}
}
