/*
 * Handles a dump broadcast by writing the ads manager's cached ads to the debug log and, when a
 * controller exists, its placement and bid state as well. onReceive filters by action and by
 * manager type. generateDump then builds one text block from sections, each produced by
 * DumpFormatter with its own empty-state message. It logs a timestamp header followed by every
 * line of that block.
 */
package com.opera.android.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AdItem;
import unnamed.AdsFeature;
import unnamed.AdsManager;
import unnamed.CollectionUtils;
import unnamed.DumpFormatter;
import unnamed.PlacementConfig;
import unnamed.PlacementDescriber;
import unnamed.ServiceLocator;
import unnamed.UnavailableFilter;

public class AdCacheDumpReceiver extends BroadcastReceiver {
	private static final String TAG = "AdCacheDump";

	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

	@Override
	public void onReceive(Context context, Intent intent) {
		// A null intent or any other action ends handling here with nothing logged.
		if (intent == null || !"com.opera.android.ads.ACTION_DUMP_AD_CACHE".equals(intent.getAction())) {
			return;
		}

		AdsFeature adsManager = ServiceLocator.getAdsManager();
		// The dump reads fields that exist only on AdsManager, so any other AdsFeature yields no
		// dump.
		if (!(adsManager instanceof AdsManager)) {
			return;
		}

		generateDump((AdsManager) adsManager);
	}

	private static void generateDump(AdsManager adsManager) {
		StringBuilder dump = new StringBuilder();

		// Preface
		Date now = new Date();
		String id = adsManager.getConfigId();
		// A missing config id drops the AccessId line rather than printing null.
		if (id != null) {
			dump.append("AccessId = ").append(id).append("\n");
		}

		dump.append(DumpFormatter.formatSection("AdCache", adsManager.adCache.ads,
				AdItem::describe, "There are no ads in ad cache"));

		// Without an active controller, all five placement and bid sections are replaced by one
		// line.
		if (adsManager.activeController != null) {
			// We have config at hands
			dump.append(DumpFormatter.formatSection("Active regular placements",
					adsManager.activeController.inventory.getLoadablePlacements(), PlacementConfig::describe,
					"There are no active regular placements in tracker"));
			dump.append(DumpFormatter.formatSection("Active RTB placements",
					adsManager.activeController.inventory.getRecyclablePlacements(), PlacementConfig::describe,
					"There are no active RTB placements in tracker"));
			// Inactive placements are those in the inventory's full list that UnavailableFilter
			// accepts, checked against the same inventory.
			dump.append(DumpFormatter.formatSection("Inactive placements",
					CollectionUtils.filter(adsManager.activeController.inventory.placements,
							new UnavailableFilter(adsManager.activeController.inventory)), PlacementConfig::describe,
					"There are no inactive placements in tracker"));
			dump.append(DumpFormatter.formatSection("Inflight placements",
					adsManager.activeController.loadedAds, PlacementConfig::describe,
					"There are no inflight placements"));
			dump.append(DumpFormatter.formatSection("Open RTB bids",
					adsManager.activeController.pendingAds, PlacementDescriber.DESCRIBER,
					"No RTB bids open"));
		} else {
			dump.append("No ad configuration available yet.\n");
		}

		StringBuilder header = new StringBuilder();
		// The timestamp comes from now, which was captured before the sections were built, so it
		// marks when collection began.
		header.append("Dump generation time: ").append(dateFormat.format(now));

		// The header and then the assembled text are logged line by line.
		Log.d(TAG, header.toString());
		for (String line : dump.toString().split("\n")) {
			Log.d(TAG, line);
		}
	}
}
