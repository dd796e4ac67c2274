package com.quadalor.service;

import java.util.Comparator;
import java.util.Map;

final class EntryKeyComparator implements Comparator {
    final ServerConfigApplier owner;

    EntryKeyComparator(ServerConfigApplier applier) {
        owner = applier;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Map.Entry entry = (Map.Entry) obj;
        Map.Entry entry2 = (Map.Entry) obj2;
        Double valueOf = Double.valueOf(((Double) entry.getKey()).doubleValue() - ((Double) entry2.getKey()).doubleValue());
        return valueOf.doubleValue() > 0.0d ? 1 : valueOf.doubleValue() == 0.0d ? 0 : -1;
    }
}
