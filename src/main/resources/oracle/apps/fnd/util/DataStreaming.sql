-- The schema that DataStreaming.putBLOB needs: the sequence that numbers the staged BLOBs.
create sequence fnd_lobs_s start with 1 increment by 1;
