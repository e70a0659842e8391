const test = require('node:test');
const assert = require('node:assert');
const fs = require('fs');
const vm = require('vm');

let stored = {}, shown, server;
global.localStorage = {getItem: (key) => stored[key], setItem: (key, value) => { stored[key] = value; }, clear: () => { stored = {}; }};
global.document = global.location = {};
global.$ = Object.assign(() => ({on() {}, text(value) { shown = value; }}), {ajax: (request) => request.success(server)});
vm.runInThisContext(fs.readFileSync(__dirname + '/../../main/assets/www/spotdokter.js', 'utf8'));

test('the chosen city is kept and shown until the data is reset', () => {
	settings.change_city('yogyakarta');
	assert.strictEqual(stored.kota, 'yogyakarta');
	assert.strictEqual(shown, 'yogyakarta');
	settings.reset_data();
	assert.strictEqual(shown, 'jakarta');
});

test('check_update opens a newer version, else calls latest', () => {
	let latest = 0;
	server = {version: 2, url: 'http://localhost:8000/spotdokter.apk'};
	settings.check_update(() => latest++);
	assert.deepStrictEqual([location.href, latest], [server.url, 0]);
	server = {version: 1, url: 'http://localhost:8000/old.apk'};
	settings.check_update(() => latest++);
	assert.deepStrictEqual([location.href, latest], ['http://localhost:8000/spotdokter.apk', 1]);
});
