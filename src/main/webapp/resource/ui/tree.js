// Shared by the pages that show the JSON trees of the actions ([{id, text, children, ...}]).

// Nested lists of the nodes; item(node, parent) gives the HTML of one node.
function showTree(nodes, item, parent) {
	var html = '<ul>';
	for (var i = 0; i < nodes.length; i++) {
		html += '<li>' + item(nodes[i], parent) + (nodes[i].children ? showTree(nodes[i].children, item, nodes[i]) : '') + '</li>';
	}
	return html + '</ul>';
}

// GET of url; done(text) gets the answer.
function load(url, done) {
	var request = new XMLHttpRequest();
	request.open('GET', url);
	request.onload = function () { done(request.responseText); };
	request.send();
}

function esc(text) {
	return String(text == null ? '' : text).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/"/g, '&quot;').replace(/'/g, '&#39;');
}
