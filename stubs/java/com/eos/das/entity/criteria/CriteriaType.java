/*
 * Stand-in for Primeton EOS (the host, not available here): a query condition on an entity.
 * _entity names the entity (its QNAME); the many-valued _expr (_property, _op "=" or "like",
 * _value) are joined with AND; the many-valued _orderby (_property, _sort "asc" or "desc") orders.
 */
package com.eos.das.entity.criteria;

import com.eos.data.sdo.IObjectFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

public interface CriteriaType extends DataObject {
	public static final String QNAME = "com.eos.das.entity.criteria.CriteriaType";
	public static final Type TYPE = TypeHelper.INSTANCE.getType("com.eos.das.entity.criteria", "CriteriaType");
	public static final IObjectFactory<CriteriaType> FACTORY = new IObjectFactory<CriteriaType>() {
		public CriteriaType create() {
			return (CriteriaType) DataFactory.INSTANCE.create(TYPE);
		}
	};

	public String get_entity();

	public void set_entity(String entity);
}
