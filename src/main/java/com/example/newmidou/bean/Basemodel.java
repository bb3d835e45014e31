/*
 * Holds a reply that carries nothing but a message text.
 */
package com.example.newmidou.bean;

public class Basemodel {

	private String message;

	public String getMessage() { return message; }
}
