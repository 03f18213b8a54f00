/*
 * Stand-in for Primeton EOS (the host, not available here): the base of the generated entity
 * classes, an SDO DataObject whose properties are reached by index.
 */
package com.primeton.ext.data.sdo;

import org.eclipse.persistence.sdo.SDODataObject;

import commonj.sdo.Type;
import commonj.sdo.impl.HelperProvider;

public abstract class ExtendedDataObjectImpl extends SDODataObject {
	private static final long serialVersionUID = 1L;

	public ExtendedDataObjectImpl(Type type) {
		_setHelperContext(HelperProvider.getDefaultContext());
		_setType(type);
	}

	protected Object getByIndex(int index, boolean resolve) {
		return get(index);
	}

	protected void setByIndex(int index, Object value) {
		set(index, value);
	}

	protected void validateType(Type type) {
		if (getType() != type) {
			throw new IllegalStateException("DataObject of type " + getType().getURI() + "/" + getType().getName() + " is not of type " + type.getURI() + "/" + type.getName());
		}
	}

	protected abstract void validate();
}
