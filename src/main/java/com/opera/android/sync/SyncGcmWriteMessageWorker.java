/*
 * Defers handling of a sync invalidation string to a WorkManager job. scheduleInvalidation packs
 * the string into the job's input data and enqueues a one-time request. doWork later reads the
 * string back and hands it, with the app context, to the invalidation handler, then reports
 * success.
 */
package com.opera.android.sync;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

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
	public final Result doWork()
	{
		Data inputData = getInputData();
		// The key must match the one used in scheduleInvalidation; a missing value comes back as
		// null.
		String invalidation = inputData.getString("invalidation");
		SyncInvalidationHandler.handle(ServiceLocator.getAppContext(), invalidation);

		Result.Success result = new Result.Success();
		return result;
	}

	public static void scheduleInvalidation(String invalidation)
	{
		Data inputData = new Data.Builder().putString("invalidation", invalidation).build();
		OneTimeWorkRequest constraints = new OneTimeWorkRequest.Builder(SyncGcmWriteMessageWorker.class)
				.setInputData(inputData).build();
		// WorkManager has to be initialized before getInstance is called.
		WorkManagerSetup.ensureInitialized(ServiceLocator.getAppContext());
		// Unique work under one fixed name with REPLACE means a new invalidation replaces any
		// pending or running job of the same name, rather than queueing beside it.
		WorkManager.getInstance()
				.beginUniqueWork("SyncGcmWriteMessageWorker", ExistingWorkPolicy.REPLACE, constraints)
				.enqueue();
	}
}
