/*
 * Stand-in for Primeton EOS (the host, not available here): the data access of the platform on
 * its database. An entity is stored in the table (or view) named as its SDO type, one column per
 * property; named SQL statements live in <namespace as path>.namingsql.xml on the classpath.
 */
package com.eos.foundation.database;

import java.io.InputStream;
import java.lang.reflect.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.primeton.ext.platform.EOSPlatform;
import com.primeton.workflow.api.PageCond;

import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.DataHelper;
import commonj.sdo.helper.TypeHelper;

public class DASTemplate {
	private static final DASTemplate instance = new DASTemplate();
	private static final Pattern TEXT_PARAM = Pattern.compile("\\$(\\w+)\\$");
	private static final Pattern BOUND_PARAM = Pattern.compile("#(\\w+)#");

	private Type rowType;

	public static DASTemplate getInstance() {
		return instance;
	}

	public void insertEntity(DataObject entity) throws Exception {
		List<String> columns = new ArrayList<String>();
		List<Object> values = new ArrayList<Object>();
		for (Object p : entity.getType().getProperties()) {
			Property property = (Property) p;
			if (entity.isSet(property)) {
				columns.add(property.getName());
				values.add(entity.get(property));
			}
		}
		String marks = String.join(",", Collections.nCopies(columns.size(), "?"));
		String sql = "INSERT INTO " + entity.getType().getName() + " (" + String.join(",", columns) + ") VALUES (" + marks + ")";
		try (Connection connection = EOSPlatform.getConnection(); PreparedStatement statement = prepare(connection, sql, values)) {
			statement.executeUpdate();
		}
	}

	public DataObject[] queryEntitiesByCriteriaEntity(DataObject criteria) throws Exception {
		return queryEntitiesByCriteriaEntityWithPage(criteria, null);
	}

	public DataObject[] queryEntitiesByCriteriaEntityWithPage(DataObject criteria, PageCond pageCond) throws Exception {
		String entity = criteria.getString("_entity");
		int dot = entity.lastIndexOf('.');
		Type type = TypeHelper.INSTANCE.getType(entity.substring(0, dot), entity.substring(dot + 1));
		if (type == null) {
			throw new IllegalArgumentException("unknown entity: " + entity);
		}
		StringBuilder sql = new StringBuilder("SELECT * FROM " + type.getName());
		List<Object> values = new ArrayList<Object>();
		String join = " WHERE ";
		for (Object o : criteria.getList("_expr")) {
			DataObject expr = (DataObject) o;
			boolean like = "like".equalsIgnoreCase(expr.getString("_op"));
			sql.append(join).append(expr.getString("_property")).append(like ? " LIKE ?" : " = ?");
			values.add(expr.getString("_value"));
			join = " AND ";
		}
		join = " ORDER BY ";
		for (Object o : criteria.getList("_orderby")) {
			DataObject order = (DataObject) o;
			sql.append(join).append(order.getString("_property")).append("desc".equalsIgnoreCase(order.getString("_sort")) ? " DESC" : " ASC");
			join = ", ";
		}
		List<DataObject> rows = select(sql.toString(), values, type, pageCond);
		return rows.toArray(new DataObject[rows.size()]);
	}

	public Object[] queryByNamedSql(Class<?> resultClass, String sqlId, Map<String, ?> params) throws Exception {
		return queryByNamedSqlWithPage(resultClass, sqlId, null, params);
	}

	public Object[] queryByNamedSqlWithPage(Class<?> resultClass, String sqlId, PageCond pageCond, Map<String, ?> params) throws Exception {
		Map<String, ?> args = params == null ? new HashMap<String, Object>() : params;
		Element select = findSelect(sqlId);
		String text = TEXT_PARAM.matcher(statementText(select, args)).replaceAll(m -> Matcher.quoteReplacement(String.valueOf(args.get(m.group(1)))));
		List<Object> values = new ArrayList<Object>();
		Matcher bound = BOUND_PARAM.matcher(text);
		while (bound.find()) {
			values.add(args.get(bound.group(1)));
		}
		String sql = bound.replaceAll("?");
		String resultType = select.getAttribute("resultClass");
		Type type;
		if (!resultType.isEmpty()) {
			int dot = resultType.lastIndexOf('.');
			type = TypeHelper.INSTANCE.getType(resultType.substring(0, dot), resultType.substring(dot + 1));
		} else if (resultClass == DataObject.class) {
			type = null;
		} else {
			type = (Type) resultClass.getField("TYPE").get(null);
		}
		List<DataObject> rows = select(sql, values, type, pageCond);
		Object[] result = (Object[]) Array.newInstance(resultClass, rows.size());
		return rows.toArray(result);
	}

	private Element findSelect(String sqlId) throws Exception {
		int dot = sqlId.lastIndexOf('.');
		String file = sqlId.substring(0, dot).replace('.', '/') + ".namingsql.xml";
		try (InputStream in = DASTemplate.class.getClassLoader().getResourceAsStream(file)) {
			if (in == null) {
				throw new IllegalArgumentException("named SQL file not found: " + file);
			}
			NodeList selects = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("select");
			for (int i = 0; i < selects.getLength(); i++) {
				Element select = (Element) selects.item(i);
				if (select.getAttribute("id").equals(sqlId.substring(dot + 1))) {
					return select;
				}
			}
		}
		throw new IllegalArgumentException("named SQL not found: " + sqlId);
	}

	// the text of the statement, keeping <isNotEmpty property="x"> parts only when params has a non-empty x
	private String statementText(Element element, Map<String, ?> params) {
		StringBuilder text = new StringBuilder();
		NodeList children = element.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
				text.append(child.getNodeValue());
			} else if (child.getNodeType() == Node.ELEMENT_NODE && "isNotEmpty".equals(child.getNodeName())) {
				Object value = params.get(((Element) child).getAttribute("property"));
				if (value != null && !value.toString().isEmpty()) {
					text.append(' ').append(statementText((Element) child, params)).append(' ');
				}
			}
		}
		return text.toString();
	}

	// rows of sql as DataObjects of type (an open DataObject when type is null); pageCond gets the count and cuts
	private List<DataObject> select(String sql, List<Object> values, Type type, PageCond pageCond) throws Exception {
		List<DataObject> rows = new ArrayList<DataObject>();
		try (Connection connection = EOSPlatform.getConnection()) {
			if (pageCond != null) {
				try (PreparedStatement count = prepare(connection, "SELECT COUNT(*) FROM (" + sql + ") T", values); ResultSet rs = count.executeQuery()) {
					rs.next();
					pageCond.setCount(rs.getInt(1));
				}
				sql = sql + " OFFSET " + pageCond.getBegin() + " ROWS FETCH NEXT " + pageCond.getLength() + " ROWS ONLY";
			}
			try (PreparedStatement statement = prepare(connection, sql, values); ResultSet rs = statement.executeQuery()) {
				ResultSetMetaData meta = rs.getMetaData();
				while (rs.next()) {
					DataObject row = DataFactory.INSTANCE.create(type == null ? rowType() : type);
					for (int i = 1; i <= meta.getColumnCount(); i++) {
						Object value = rs.getObject(i);
						String label = meta.getColumnLabel(i);
						Property property = type == null ? null : findProperty(type, label);
						if (value != null && type == null) {
							row.set(label.toLowerCase(), value);
						} else if (value != null && property != null) {
							row.set(property, DataHelper.INSTANCE.convert(property.getType(), value));
						}
					}
					rows.add(row);
				}
			}
		}
		return rows;
	}

	private Property findProperty(Type type, String column) {
		for (Object p : type.getProperties()) {
			if (((Property) p).getName().equalsIgnoreCase(column)) {
				return (Property) p;
			}
		}
		return null;
	}

	// the open type of the rows of a named SQL with no result type
	private synchronized Type rowType() {
		if (rowType == null) {
			DataObject description = DataFactory.INSTANCE.create("commonj.sdo", "Type");
			description.set("uri", "com.eos.foundation.database");
			description.set("name", "Row");
			description.set("open", true);
			rowType = TypeHelper.INSTANCE.define(description);
		}
		return rowType;
	}

	private PreparedStatement prepare(Connection connection, String sql, List<Object> values) throws Exception {
		PreparedStatement statement = connection.prepareStatement(sql);
		for (int i = 0; i < values.size(); i++) {
			Object value = values.get(i);
			statement.setObject(i + 1, value instanceof Date ? new java.sql.Timestamp(((Date) value).getTime()) : value);
		}
		return statement;
	}
}
