package com.landetia.wx.localization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A bundle of localized strings; GWT.create gives an object whose methods return their
 * {@link Default} text.
 */
public interface StringBundle {

	/**
	 * Text a method returns.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.METHOD)
	public @interface Default {
		String value();
	}
}
