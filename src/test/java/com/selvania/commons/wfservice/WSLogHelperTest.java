/*
 * Checks that a call through YmtcProcessInstManager that returns and one that throws each leave
 * exactly one WkWebserviceLog row. The test looks each row up afterwards by service name and by
 * the process instance id inside its parameters. TestPlatform is started once before any test
 * runs.
 */
package com.selvania.commons.wfservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.eos.das.entity.criteria.CriteriaType;
import com.eos.foundation.database.DASTemplate;
import com.selvania.TestPlatform;
import com.selvania.commons.wfmanager.YmtcProcessInstManager;
import com.selvania.entity.webservice.WkWebserviceLog;

import commonj.sdo.DataObject;

class WSLogHelperTest {
	@BeforeAll
	static void start() {
		TestPlatform.start();
	}

	@Test
	void goodAndFailedCallsLeaveARow() throws Exception {
		YmtcProcessInstManager manager = new YmtcProcessInstManager();

		// Id 987650001 is expected to have no process instance, so the call returns null. Its row
		// must then read status "1", with "{}" as its result and no exception message.
		assertNull(manager.queryProcessInstDetail("LOG01", 987650001L));
		WkWebserviceLog good = row("queryProcessInstDetail", "987650001");
		assertEquals("1", good.getStatus());
		assertEquals("{}", good.getWsdlresult());
		assertNull(good.getExceptionmsg());
		// The creation date must be text of the form yyyy-MM-dd HH:mm:ss.
		assertTrue(good.getExcutetime() >= 0 && good.getCreatedate().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

		// A failing call must still be logged, with status "0" and the thrown exception's own
		// message. Its logged parameters must include the path hrPerson.
		Exception failure = assertThrows(Exception.class, () -> manager.getRelativeData("LOG01", 987650002L, "hrPerson"));
		WkWebserviceLog failed = row("getRelativeData", "987650002");
		assertEquals("0", failed.getStatus());
		assertEquals(failure.getMessage(), failed.getExceptionmsg());
		assertTrue(failed.getWsdlparam().contains("hrPerson"));
	}

	// the one log row of the service whose parameters mention processInstID
	private static WkWebserviceLog row(String servername, String processInstID) throws Exception {
		// Two _expr conditions joined by AND: servername equal, and wsdlparam LIKE "%987650001%".
		// Each call uses its own id, so the pattern matches only that call's row.
		CriteriaType criteria = CriteriaType.FACTORY.create();
		criteria.set_entity(WkWebserviceLog.QNAME);
		DataObject name = criteria.createDataObject("_expr");
		name.setString("_property", "servername");
		name.setString("_value", servername);
		DataObject param = criteria.createDataObject("_expr");
		param.setString("_property", "wsdlparam");
		param.setString("_op", "like");
		param.setString("_value", "%" + processInstID + "%");
		DataObject[] rows = DASTemplate.getInstance().queryEntitiesByCriteriaEntity(criteria);
		// No row, or a second row with the same service and id, fails the test here.
		assertEquals(1, rows.length);
		return (WkWebserviceLog) rows[0];
	}
}
