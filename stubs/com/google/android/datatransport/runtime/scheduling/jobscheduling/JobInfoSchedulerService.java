// Stand-in for datatransport's upload job service: there is no backend to upload to, so each job
// is reported finished at once through DeferredTaskRunner.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

import unnamed.DeferredTaskRunner;

public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        new DeferredTaskRunner(this, params, (byte) 5).run();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
