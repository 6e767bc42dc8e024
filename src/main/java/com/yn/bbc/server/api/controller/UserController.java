/*
 * Handles /user admin pages on top of UserService and InterfaceService. save and update turn the
 * checked checkInterface ids into Interfaces loaded one at a time, attach them to the user and
 * persist it. update and delete find the stored user by appid, not by a submitted id, so appid
 * acts as the key. update keeps the stored id and creation time and replaces everything else,
 * including the interface set.
 */
package com.yn.bbc.server.api.controller;

import com.yn.bbc.server.api.api.InterfaceService;
import com.yn.bbc.server.api.api.UserService;
import com.yn.bbc.server.api.api.dto.BasePageRequestDTO;
import com.yn.bbc.server.api.api.dto.BasePageResponseDTO;
import com.yn.bbc.server.api.api.dto.BaseResponseDTO;
import com.yn.bbc.server.api.api.entity.Interfaces;
import com.yn.bbc.server.api.api.entity.User;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("apiUserController")
@RequestMapping("/user")
public class UserController {

	@Resource(name = "userService")
	private UserService userService;

	@Resource(name = "interfaceService")
	private InterfaceService interfaceService;

	@RequestMapping("/list")
	@ResponseBody
	List<User> findUser(final ModelMap model) {
		BasePageRequestDTO basePageRequestDTO = new BasePageRequestDTO();
		// Only the first five users are returned.
		basePageRequestDTO.setPageSize(5);
		basePageRequestDTO.setCurrentPage(1);
		BaseResponseDTO<BasePageResponseDTO<User>> u = userService.listUserPage(basePageRequestDTO);
		System.out.println("size" + u.getResult().getValues().size());
		return u.getResult().getValues();
	}

	@RequestMapping("/add")
	String addUser(final ModelMap model) {
		BasePageRequestDTO basePageRequestDTO = new BasePageRequestDTO();
		// The form offers only the first ten interfaces to choose from.
		basePageRequestDTO.setPageSize(10);
		basePageRequestDTO.setCurrentPage(1);
		model.addAttribute("interfaces", interfaceService.listInterfacePage(basePageRequestDTO).getResult().getValues());
		return "api/user/add";
	}

	@RequestMapping("/save")
	String saveUser(User user,HttpServletRequest request ,final ModelMap model) {
		// getParameterValues returns null when no box is checked. The loop guard then leaves the
		// set empty, so the user is saved with no interfaces.
		String[] ids=request.getParameterValues("checkInterface");
		Set<Interfaces> interfaces=new HashSet<Interfaces>();
		for (int i = 0; ids != null && i < ids.length; i++) {
			// A non-numeric id throws NumberFormatException. Whether repeated ids collapse in the
			// set depends on how Interfaces defines equality.
			Long id=Long.valueOf(ids[i]);
			Interfaces inter=interfaceService.findById(id);
			interfaces.add(inter);
		}
		user.setCreateTime(new Date());
		user.setInterfaces(interfaces);
		userService.insert(user);
		return "api/user/save";
	}

	@RequestMapping("/update")
	String updateUser(User user,HttpServletRequest request,final ModelMap model) {
		System.out.println("name"+user.getAppid());
		// If no user has this appid and the lookup returns null, the next line throws
		// NullPointerException.
		User u=userService.findByAppid(user.getAppid());
		System.out.println("id"+u.getId());
		String[] ids=request.getParameterValues("checkInterface");
		Set<Interfaces> interfaces=new HashSet<Interfaces>();
		for (int i = 0; ids != null && i < ids.length; i++) {
			Long id=Long.valueOf(ids[i]);
			Interfaces inter=interfaceService.findById(id);
			interfaces.add(inter);
		}
		System.out.println(interfaces.size());
		user.setModifyTime(new Date());
		// The stored creation time is carried over so the full update does not lose it.
		user.setCreateTime(u.getCreateTime());
		user.setInterfaces(interfaces);
		// The id comes from the stored record, so the update targets the user found by appid.
		user.setId(u.getId());
		userService.update(user);
		System.out.println("last");
		return "api/user/save";
	}

	@RequestMapping("/delete")
	String deleteUser(User user,HttpServletRequest request,final ModelMap model) {
		// Deletion uses the stored id found through appid, and fails with NullPointerException if
		// the lookup returns null.
		User u=userService.findByAppid(user.getAppid());
		System.out.println("id"+u.getId());
		userService.delete(u.getId());
		System.out.println("last");
		return "api/user/save";
	}
}
