/*
 * Stand-in for Primeton EOS (the host, not available here): the implementation of CriteriaType.
 */
package com.eos.das.entity.criteria.impl;

import com.eos.das.entity.criteria.CriteriaType;
import com.primeton.ext.data.sdo.DataUtil;
import com.primeton.ext.data.sdo.ExtendedDataObjectImpl;

import commonj.sdo.Type;

public class CriteriaTypeImpl extends ExtendedDataObjectImpl implements CriteriaType {
	private static final long serialVersionUID = 1L;

	public static final int INDEX__ENTITY = 0;

	public CriteriaTypeImpl() {
		this(TYPE);
	}

	public CriteriaTypeImpl(Type type) {
		super(type);
	}

	protected void validate() {
		validateType(TYPE);
	}

	public String get_entity() {
		return DataUtil.toString(super.getByIndex(INDEX__ENTITY, true));
	}

	public void set_entity(String entity) {
		super.setByIndex(INDEX__ENTITY, entity);
	}
}
