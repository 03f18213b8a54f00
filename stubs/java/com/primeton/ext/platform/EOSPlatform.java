/*
 * Stand-in for Primeton EOS (the host, not available here): starts what the platform provides to
 * the components: settings, the database with the engine's, the organisation's and the project's
 * tables, and the SDO types of the entities.
 */
package com.primeton.ext.platform;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.List;
import java.util.Properties;

import org.eclipse.persistence.sdo.SDOType;
import org.h2.tools.RunScript;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

import commonj.sdo.Type;
import commonj.sdo.helper.XSDHelper;

public class EOSPlatform {
	private static final String[] SCRIPTS = { "sql/bps-engine.sql", "sql/eos-org.sql", "sql/selvania.sql" };

	private static boolean started;
	private static Properties settings;

	public static synchronized void start() {
		if (started) {
			return;
		}
		ClassLoader loader = EOSPlatform.class.getClassLoader();
		try {
			try (Connection connection = getConnection()) {
				for (String script : SCRIPTS) {
					try (InputStream in = loader.getResourceAsStream(script)) {
						if (in == null) {
							throw new IllegalStateException("SQL script not found on the classpath: " + script);
						}
						RunScript.execute(connection, new InputStreamReader(in, StandardCharsets.UTF_8));
					}
				}
			}
			for (Resource xsd : new PathMatchingResourcePatternResolver(loader).getResources("classpath*:sdo/*.xsd")) {
				try (InputStream in = xsd.getInputStream()) {
					List<?> types = XSDHelper.INSTANCE.define(in, xsd.getURL().toString());
					for (Object defined : types) {
						Type type = (Type) defined;
						String impl = type.getURI() + ".impl." + type.getName() + "Impl";
						if (loader.getResource(impl.replace('.', '/') + ".class") != null) {
							((SDOType) type).setImplClassName(impl);
						}
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("EOS platform start failed: " + e.getMessage(), e);
		}
		started = true;
	}

	public static synchronized String getSetting(String key) {
		String value = System.getProperty(key);
		if (value != null) {
			return value;
		}
		if (settings == null) {
			settings = new Properties();
			try (InputStream in = EOSPlatform.class.getClassLoader().getResourceAsStream("selvania.properties")) {
				if (in != null) {
					settings.load(in);
				}
			} catch (Exception e) {
				throw new IllegalStateException("cannot read selvania.properties: " + e.getMessage(), e);
			}
		}
		return settings.getProperty(key);
	}

	public static Connection getConnection() throws SQLException {
		return DriverManager.getConnection(getSetting("db.url"));
	}
}
