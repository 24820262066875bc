/*
 * Generates, at GWT compile time, the class that GWT.create returns for a StringBundle interface.
 * The class goes in the interface's package, is named after the interface with an Impl suffix, and
 * gets one method per overridable method, each returning that method's Default text as a string
 * literal. A method without the annotation logs an error and stops the compile. The same qualified
 * name is returned whether the class is written now or was written earlier.
 */
package com.landetia.wx.localization.rebind;

import com.google.gwt.core.ext.Generator;
import com.google.gwt.core.ext.GeneratorContext;
import com.google.gwt.core.ext.TreeLogger;
import com.google.gwt.core.ext.UnableToCompleteException;
import com.google.gwt.core.ext.typeinfo.JClassType;
import com.google.gwt.core.ext.typeinfo.JMethod;
import com.google.gwt.user.rebind.ClassSourceFileComposerFactory;
import com.google.gwt.user.rebind.SourceWriter;
import com.landetia.wx.localization.StringBundle;

import java.io.PrintWriter;

/**
 * Writes the class that GWT.create gives for a StringBundle: each method returns its
 * {@link StringBundle.Default} text.
 */
public class StringBundleGenerator extends Generator {

	@Override
	public String generate(TreeLogger logger, GeneratorContext context, String typeName)
			throws UnableToCompleteException {
		JClassType type = context.getTypeOracle().findType(typeName);
		String packageName = type.getPackage().getName();
		// A nested type's name holds dots, so Outer.Strings becomes Outer_StringsImpl, a valid
		// top-level class name.
		String className = type.getName().replace('.', '_') + "Impl";

		PrintWriter printWriter = context.tryCreate(logger, packageName, className);
		// Null when the class has been written already in this compile.
		if (printWriter != null) {
			ClassSourceFileComposerFactory factory = new ClassSourceFileComposerFactory(packageName, className);
			factory.addImplementedInterface(type.getQualifiedSourceName());
			SourceWriter writer = factory.createSourceWriter(context, printWriter);
			// Each written method returns String and takes no parameters, whatever the interface
			// method declares.
			for (JMethod method : type.getOverridableMethods()) {
				StringBundle.Default text = method.getAnnotation(StringBundle.Default.class);
				if (text == null) {
					logger.log(TreeLogger.ERROR, typeName + "." + method.getName() + "() has no @Default text");
					throw new UnableToCompleteException();
				}
				writer.println("public String %s() {", method.getName());
				// Escaping keeps quotes, backslashes and control characters in the text inside one
				// Java literal.
				writer.indentln("return \"%s\";", Generator.escape(text.value()));
				writer.println("}");
			}
			// Reached only when every method had its text, since a missing one throws above.
			writer.commit(logger);
		}
		return packageName + "." + className;
	}
}
