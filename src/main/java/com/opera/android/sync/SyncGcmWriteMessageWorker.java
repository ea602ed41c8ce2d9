package com.opera.android.sync;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.akv;
import unnamed.akw;
import unnamed.aky;
import unnamed.ala;
import unnamed.ald;
import unnamed.alh;
import unnamed.ali;
import unnamed.alt;
import unnamed.ServiceLocator;
import unnamed.SyncInvalidationHandler;
import unnamed.WorkManagerSetup;

public class SyncGcmWriteMessageWorker extends Worker
{
	public SyncGcmWriteMessageWorker(Context context, WorkerParameters params)
	{
		super(context, params);
	}

	@Override
	public final ala doWork()
	{
		// The invalidation string is read from the work input under the key used by
		// scheduleInvalidation.
		akv inputData = b.b;
		String invalidation = inputData.b("invalidation");
		SyncInvalidationHandler.handle(ServiceLocator.getAppContext(), invalidation);

		ald result = new ald();
		return result;
	}

	public static void scheduleInvalidation(String invalidation)
	{
		akv inputData = new akw().a("invalidation", invalidation).a();
		alh constraints = (alh) ((ali) new ali(SyncGcmWriteMessageWorker.class)
				.a(inputData)).c();
		// WorkManager must be set up before the request is queued below.
		WorkManagerSetup.ensureInitialized(ServiceLocator.getAppContext());
		// Queued under a fixed unique name, so pending invalidations share one work slot under the
		// given policy.
		alt.a()
				.a("SyncGcmWriteMessageWorker", aky.a, constraints)
				.a();
	}
}
