<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<form action="save" method="post">
	appid <input name="appid" />
	secret <input name="secret" />
	<c:forEach items="${interfaces}" var="item">
		<label><input type="checkbox" name="checkInterface" value="${item.id}" />${item.name}</label>
	</c:forEach>
	<input type="submit" value="save" />
</form>
