/* The page's objects, which the app's menu and dialogs call through javascript: URLs. */
var settings = {
	// The app's version, as the manifest's versionCode.
	version: 1,
	// The update server answers versi({"version": N, "url": "download address"}).
	update_url: 'http://localhost:8000/version',
	city: function () {
		return localStorage.getItem('kota') || 'jakarta';
	},
	show: function () {
		$('#kota').text(settings.city());
	},
	change_city: function (key) {
		localStorage.setItem('kota', key);
		settings.show();
	},
	reset_data: function () {
		localStorage.clear();
		settings.show();
	},
	check_update: function (latest) {
		$.ajax({url: settings.update_url, dataType: 'jsonp', jsonpCallback: 'versi', success: function (data) {
			if (data.version > settings.version) {
				location.href = data.url;
			} else {
				latest();
			}
		}});
	}
};

var share = {
	store: 'https://play.google.com/store/apps/details?id=com.allarix.spotdokter',
	text: function () {
		return 'Cari dokter di kota Anda dengan Spot Dokter: ' + share.store;
	},
	twitter: function () {
		location.href = 'https://twitter.com/intent/tweet?text=' + encodeURIComponent(share.text());
	},
	facebook: function () {
		location.href = 'https://www.facebook.com/sharer/sharer.php?u=' + encodeURIComponent(share.store);
	},
	others: function () {
		location.href = 'mailto:?subject=Spot%20Dokter&body=' + encodeURIComponent(share.text());
	}
};

var search = {
	reset: function () {
		$('#cari').val('');
	}
};

// Pages load from file: URLs, where the history API refuses jQuery Mobile's addresses.
$(document).on('mobileinit', function () {
	$.mobile.pushStateEnabled = false;
});
$(document).on('pageshow', '#index', function () {
	$.mobile.changePage('main.html');
});
$(document).on('pagebeforeshow', '#main', settings.show);
