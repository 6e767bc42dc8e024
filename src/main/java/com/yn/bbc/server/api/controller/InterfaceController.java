/*
 * Handles /interface admin requests by delegating to InterfaceService. list returns the first page
 * of records as the response body, and add shows the entry form. save, update and delete stamp a
 * time or take the bound id, call the service, then render the same api/interface/save view.
 */
package com.yn.bbc.server.api.controller;

import com.yn.bbc.server.api.api.InterfaceService;
import com.yn.bbc.server.api.api.dto.BasePageRequestDTO;
import com.yn.bbc.server.api.api.dto.BasePageResponseDTO;
import com.yn.bbc.server.api.api.dto.BaseResponseDTO;
import com.yn.bbc.server.api.api.entity.Interfaces;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("apiInterfaceController")
@RequestMapping("/interface")
public class InterfaceController {

	@Resource(name = "interfaceService")
	private InterfaceService interfaceService;

	@RequestMapping("/list")
	@ResponseBody
	List<Interfaces> findInterface(final ModelMap model) {
		BasePageRequestDTO basePageRequestDTO=new BasePageRequestDTO();
		// Fixed at page 1 with five rows, so records past the fifth never appear here.
		basePageRequestDTO.setPageSize(5);
		basePageRequestDTO.setCurrentPage(1);
		BaseResponseDTO<BasePageResponseDTO<Interfaces>> ui=interfaceService.listInterfacePage(basePageRequestDTO);
		// A null result from the service makes this line throw NullPointerException.
		return ui.getResult().getValues();
	}
	
	@RequestMapping("/add")
	String addInterface() {
		return "api/interface/add";
	}
	
	@RequestMapping("/save")
	String saveInterface(Interfaces interfaces,final ModelMap model) {
		// The creation time is set on the server, replacing any value bound from the request.
		interfaces.setCreateTime(new Date());
		interfaceService.insert(interfaces);
		return "api/interface/save";
	}
	
	@RequestMapping("/update")
	String updateInterface(Interfaces interfaces,final ModelMap model) {
		interfaces.setModifyTime(new Date());
		interfaceService.update(interfaces);
		return "api/interface/save";
	}
	
	@RequestMapping("/delete")
	String deleteInterface(Interfaces interfaces,final ModelMap model) {
		// Only the bound id is used; every other submitted field is ignored.
		interfaceService.delete(interfaces.getId());
		return "api/interface/save";
	}

}
