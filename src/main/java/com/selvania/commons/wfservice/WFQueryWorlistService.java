package com.selvania.commons.wfservice;

import com.eos.das.entity.criteria.CriteriaType;
import com.eos.foundation.PageCond;
import com.eos.foundation.database.DASTemplate;
import com.eos.workflow.api.BPSServiceClientFactory;
import com.selvania.commons.wfentity.WSProcessInst;
import com.selvania.commons.wfentity.WSWorkItem;
import com.selvania.entity.dataset.QueryProcessInstSysinfo;

import commonj.sdo.DataObject;

import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Paging, query criteria and the url / business number extensions of the work lists.
 */
public class WFQueryWorlistService {
	/** the engine's work-item entity: the workitem criteria filter its properties */
	public static final String WORKITEM_ENTITY = "com.eos.workflow.data.WFWorkItem";

	private static WFQueryWorlistService instance = new WFQueryWorlistService();

	public static WFQueryWorlistService getInstance() {
		return instance;
	}

	public com.primeton.workflow.api.PageCond getWFPageCond(Integer pageIndex, Integer pageSize) {
		return getEOSPageCond(pageIndex, pageSize);
	}

	/** pageIndex is 1-based (default 1), pageSize defaults to 10 */
	public PageCond getEOSPageCond(Integer pageIndex, Integer pageSize) {
		int index = pageIndex == null || pageIndex < 1 ? 1 : pageIndex;
		int size = pageSize == null || pageSize < 1 ? 10 : pageSize;
		return new PageCond((index - 1) * size, size);
	}

	public Map<String, CriteriaType> getToDoCriteria(Map<String, String> workitem) {
		return getToDoCriteria(workitem, null);
	}

	/** "process": the QueryProcessInstSysinfo rows of the sysinfo fields; "workitem": the work items of the workitem fields */
	public Map<String, CriteriaType> getToDoCriteria(Map<String, String> workitem, Map<String, String> sysinfo) {
		Map<String, CriteriaType> criteria = new HashMap<String, CriteriaType>();
		criteria.put("process", getCriteria(QueryProcessInstSysinfo.QNAME, sysinfo));
		criteria.put("workitem", getCriteria(WORKITEM_ENTITY, workitem));
		return criteria;
	}

	public CriteriaType getProcessCriteria(Map<String, String> process) {
		return getProcessCriteriaBySysinfo(process, null);
	}

	/** QueryProcessInstSysinfo rows meeting the process and the sysinfo fields, newest first */
	public CriteriaType getProcessCriteriaBySysinfo(Map<String, String> process, Map<String, String> sysinfo) {
		CriteriaType criteria = getCriteria(QueryProcessInstSysinfo.QNAME, process);
		addExprs(criteria, sysinfo);
		DataObject orderby = criteria.createDataObject("_orderby");
		orderby.setString("_property", "processinstid");
		orderby.setString("_sort", "desc");
		return criteria;
	}

	/** the business number of the process and the url of the work item's activity */
	public WSWorkItem getWSWorkItemExtends(WSWorkItem item) throws Exception {
		item.setBizNo(WFProcessInstService.getInstance().getProcessInstBizNo(item.getProcessInstID()));
		String xml = BPSServiceClientFactory.getDefaultClient().getDefinitionQueryManager()
				.getExtendAttribute(item.getProcessDefID(), item.getActivityDefID());
		item.setUrl(getExtendValue(xml, "url"));
		return item;
	}

	public List<WSWorkItem> getWSWorkItemExtends(List<WSWorkItem> items) throws Exception {
		for (WSWorkItem item : items) {
			getWSWorkItemExtends(item);
		}
		return items;
	}

	/** a finished work item shows its process: url = the process's showUrl */
	public WSWorkItem getFinishWSWorkItemExtends(WSWorkItem item, String processExtendXml) throws Exception {
		item.setBizNo(WFProcessInstService.getInstance().getProcessInstBizNo(item.getProcessInstID()));
		item.setUrl(getExtendValue(processExtendXml, "showUrl"));
		return item;
	}

	public WSProcessInst getProcessShowUrl(WSProcessInst processInst, String xml) throws Exception {
		processInst.setShowUrl(getExtendValue(xml, "showUrl"));
		return processInst;
	}

	public DASTemplate getDASTemplate() {
		return DASTemplate.getInstance();
	}

	private CriteriaType getCriteria(String entity, Map<String, String> fields) {
		CriteriaType criteria = CriteriaType.FACTORY.create();
		criteria.set_entity(entity);
		addExprs(criteria, fields);
		return criteria;
	}

	/** one condition a non-empty field: "like" when the value holds %, else "=" */
	private void addExprs(CriteriaType criteria, Map<String, String> fields) {
		if (fields == null) {
			return;
		}
		for (Map.Entry<String, String> field : fields.entrySet()) {
			if (field.getValue() != null && field.getValue().trim().length() > 0) {
				addExpr(criteria, field.getKey(), field.getValue());
			}
		}
	}

	private void addExpr(CriteriaType criteria, String property, String value) {
		DataObject expr = criteria.createDataObject("_expr");
		expr.setString("_property", property);
		expr.setString("_op", value.indexOf('%') >= 0 ? "like" : "=");
		expr.setString("_value", value);
	}

	/** the text of the first <tag> of an extend attribute, null if there is none */
	public String getExtendValue(String xml, String tag) throws Exception {
		if (xml == null || xml.trim().length() < 1) {
			return null;
		}
		NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml))).getElementsByTagName(tag);
		return nodes.getLength() > 0 ? nodes.item(0).getTextContent().trim() : null;
	}
}
