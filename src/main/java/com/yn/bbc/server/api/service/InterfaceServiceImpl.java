/*
 * JDBC access to the api_interface table: paged listing, lookup by id, insert, delete and rename.
 * All queries share one JdbcTemplate and the row mapper, which UserServiceImpl also uses to load a
 * user's interfaces.
 */
package com.yn.bbc.server.api.service;

import com.yn.bbc.server.api.api.InterfaceService;
import com.yn.bbc.server.api.api.dto.BasePageRequestDTO;
import com.yn.bbc.server.api.api.dto.BasePageResponseDTO;
import com.yn.bbc.server.api.api.dto.BaseResponseDTO;
import com.yn.bbc.server.api.api.entity.Interfaces;

import javax.annotation.Resource;

import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Service;

@Service("interfaceService")
public class InterfaceServiceImpl implements InterfaceService {

	/**
	 * Package-private so that UserServiceImpl can map joined api_interface rows the same way.
	 */
	static final RowMapper<Interfaces> INTERFACES_MAPPER = new BeanPropertyRowMapper<Interfaces>(Interfaces.class);

	@Resource(name = "jdbcTemplate")
	private JdbcTemplate jdbcTemplate;

	public BaseResponseDTO<BasePageResponseDTO<Interfaces>> listInterfacePage(final BasePageRequestDTO request) {
		BasePageResponseDTO<Interfaces> page = new BasePageResponseDTO<Interfaces>();
		// Newest first. For example, pageSize 10 and currentPage 3 give limit 10 offset 20, which
		// is rows 21 to 30 by descending id.
		page.setValues(jdbcTemplate.query("select * from api_interface order by id desc limit ? offset ?", INTERFACES_MAPPER,
				request.getPageSize(), (request.getCurrentPage() - 1) * request.getPageSize()));
		return new BaseResponseDTO<BasePageResponseDTO<Interfaces>>(null, page);
	}

	public Interfaces findById(Long id) {
		// singleResult returns null when no row matches and throws when more than one row does.
		return DataAccessUtils.singleResult(jdbcTemplate.query("select * from api_interface where id=?", INTERFACES_MAPPER, id));
	}

	public void insert(Interfaces interfaces) {
		// No id is written, and the object's id is not set afterwards.
		jdbcTemplate.update("insert into api_interface(name,create_time,modify_time) values(?,?,?)",
				interfaces.getName(), interfaces.getCreateTime(), interfaces.getModifyTime());
	}

	public void delete(Long id) {
		jdbcTemplate.update("delete from api_interface where id=?", id);
	}

	public void update(Interfaces interfaces) {
		// Only name and modify_time change; create_time keeps its stored value.
		jdbcTemplate.update("update api_interface set name=?,modify_time=? where id=?",
				interfaces.getName(), interfaces.getModifyTime(), interfaces.getId());
	}
}
