<form action="save" method="post">
	name <input name="name" />
	<input type="submit" value="save" />
</form>
