/*
 * Stand-in for Primeton BPS (the host's workflow engine, not available here): the engine's access to its tables
 * (sql/bps-engine.sql) in the platform database: statements, rows set onto beans, ids, paging.
 */
package com.primeton.workflow.engine;

import com.eos.workflow.api.WFServiceException;
import com.primeton.ext.platform.EOSPlatform;
import com.primeton.workflow.api.PageCond;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class WFDatabase {
	private WFDatabase() {
	}

	static Timestamp now() {
		return new Timestamp(System.currentTimeMillis());
	}

	static long nextId() throws WFServiceException {
		return first(Long.class, "SELECT NEXT VALUE FOR WFSEQ");
	}

	static int update(String sql, Object... args) throws WFServiceException {
		try (Connection c = EOSPlatform.getConnection(); PreparedStatement ps = prepare(c, sql, args)) {
			return ps.executeUpdate();
		} catch (Exception e) {
			throw error(e);
		}
	}

	/**
	 * The rows as beans of type, each column set onto the property of the same name (any case);
	 * for a java.lang type, the values of the first column.
	 */
	static <T> List<T> query(Class<T> type, String sql, Object... args) throws WFServiceException {
		try (Connection c = EOSPlatform.getConnection(); PreparedStatement ps = prepare(c, sql, args);
				ResultSet rs = ps.executeQuery()) {
			Map<String, PropertyDescriptor> properties = new HashMap<String, PropertyDescriptor>();
			for (PropertyDescriptor p : Introspector.getBeanInfo(type).getPropertyDescriptors()) {
				properties.put(p.getName().toUpperCase(), p);
			}
			ResultSetMetaData meta = rs.getMetaData();
			List<T> rows = new ArrayList<T>();
			while (rs.next()) {
				if (type.getName().startsWith("java.lang.")) {
					rows.add(type.cast(rs.getObject(1)));
					continue;
				}
				T bean = type.getDeclaredConstructor().newInstance();
				for (int i = 1; i <= meta.getColumnCount(); i++) {
					PropertyDescriptor p = properties.get(meta.getColumnLabel(i).toUpperCase());
					Object value = rs.getObject(i);
					if (p != null && p.getWriteMethod() != null && value != null) {
						p.getWriteMethod().invoke(bean, convert(value, p.getPropertyType()));
					}
				}
				rows.add(bean);
			}
			return rows;
		} catch (Exception e) {
			throw error(e);
		}
	}

	/** The first row of query, null if none. */
	static <T> T first(Class<T> type, String sql, Object... args) throws WFServiceException {
		List<T> rows = query(type, sql, args);
		return rows.isEmpty() ? null : rows.get(0);
	}

	/** The page of rows that pageCond asks for (all if pageCond is null); sets pageCond's count. */
	static <T> List<T> page(List<T> rows, PageCond pageCond) {
		if (pageCond == null) {
			return rows;
		}
		pageCond.setCount(rows.size());
		int from = Math.min(pageCond.getBegin(), rows.size());
		int to = pageCond.getLength() > 0 ? Math.min(from + pageCond.getLength(), rows.size()) : rows.size();
		return new ArrayList<T>(rows.subList(from, to));
	}

	private static PreparedStatement prepare(Connection c, String sql, Object... args) throws Exception {
		PreparedStatement ps = c.prepareStatement(sql);
		for (int i = 0; i < args.length; i++) {
			ps.setObject(i + 1, args[i]);
		}
		return ps;
	}

	private static Object convert(Object value, Class<?> type) {
		if (type == long.class) {
			return ((Number) value).longValue();
		}
		if (type == int.class) {
			return ((Number) value).intValue();
		}
		if (type == Date.class) {
			return new Date(((Date) value).getTime());
		}
		return value;
	}

	private static WFServiceException error(Exception e) {
		WFServiceException error = new WFServiceException("workflow database error: " + e.getMessage());
		error.initCause(e);
		return error;
	}
}
