/*
 * JDBC access to api_user together with each user's allowed interfaces, stored as user_id and
 * interface_id pairs in api_user_interface. Every read passes the user through withInterfaces,
 * which fills the set by joining api_interface. Insert and update end in saveInterfaces, which
 * replaces the link rows from that set, and the user row is written first because the link rows
 * need its id.
 */
package com.yn.bbc.server.api.service;

import com.yn.bbc.server.api.api.UserService;
import com.yn.bbc.server.api.api.dto.BasePageRequestDTO;
import com.yn.bbc.server.api.api.dto.BasePageResponseDTO;
import com.yn.bbc.server.api.api.dto.BaseResponseDTO;
import com.yn.bbc.server.api.api.entity.Interfaces;
import com.yn.bbc.server.api.api.entity.User;

import java.util.HashSet;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.stereotype.Service;

@Service("userService")
public class UserServiceImpl implements UserService {

	private static final RowMapper<User> USER_MAPPER = new BeanPropertyRowMapper<User>(User.class);

	@Resource(name = "jdbcTemplate")
	private JdbcTemplate jdbcTemplate;

	public User findById(Long id) {
		// Returns null without running a link query when no row matches.
		return withInterfaces(DataAccessUtils.singleResult(jdbcTemplate.query("select * from api_user where id=?", USER_MAPPER, id)));
	}

	public User findByAppid(String appid) {
		return withInterfaces(DataAccessUtils.singleResult(jdbcTemplate.query("select * from api_user where appid=?", USER_MAPPER, appid)));
	}

	public BaseResponseDTO<BasePageResponseDTO<User>> listUserPage(final BasePageRequestDTO request) {
		List<User> users = jdbcTemplate.query("select * from api_user order by id desc limit ? offset ?", USER_MAPPER,
				request.getPageSize(), (request.getCurrentPage() - 1) * request.getPageSize());
		// Runs one extra query per user on the page to fill that user's interfaces.
		for (User user : users) {
			withInterfaces(user);
		}
		BasePageResponseDTO<User> page = new BasePageResponseDTO<User>();
		page.setValues(users);
		return new BaseResponseDTO<BasePageResponseDTO<User>>(null, page);
	}

	public void insert(User user) {
		// SimpleJdbcInsert reads the columns of api_user and takes values from matching bean
		// properties; the generated id is stored on the user before saveInterfaces needs it.
		user.setId(new SimpleJdbcInsert(jdbcTemplate).withTableName("api_user").usingGeneratedKeyColumns("id")
				.executeAndReturnKey(new BeanPropertySqlParameterSource(user)).longValue());
		saveInterfaces(user);
	}

	public void delete(Long id) {
		jdbcTemplate.update("delete from api_user where id=?", id);
	}

	public void update(User user) {
		// Every column, create_time included, is overwritten from the object, so the caller must
		// carry the stored createTime along.
		jdbcTemplate.update("update api_user set appid=?,secret=?,create_time=?,modify_time=? where id=?",
				user.getAppid(), user.getSecret(), user.getCreateTime(), user.getModifyTime(), user.getId());
		saveInterfaces(user);
	}

	/**
	 * 查出用户可调用的接口
	 */
	private User withInterfaces(User user) {
		if (null != user) {
			// The inner join drops link rows whose interface no longer exists, so a deleted
			// interface disappears from the user's set.
			user.setInterfaces(new HashSet<Interfaces>(jdbcTemplate.query(
					"select i.* from api_interface i join api_user_interface ui on ui.interface_id=i.id where ui.user_id=?",
					InterfaceServiceImpl.INTERFACES_MAPPER, user.getId())));
		}
		return user;
	}

	/**
	 * 用user.getInterfaces()替换用户的接口
	 */
	private void saveInterfaces(User user) {
		// Clearing first makes this a replace: an empty set removes all links, and links from an
		// earlier save never pile up.
		jdbcTemplate.update("delete from api_user_interface where user_id=?", user.getId());
		for (Interfaces interfaces : user.getInterfaces()) {
			jdbcTemplate.update("insert into api_user_interface(user_id,interface_id) values(?,?)", user.getId(), interfaces.getId());
		}
	}
}
