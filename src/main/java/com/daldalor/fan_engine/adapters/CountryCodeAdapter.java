/*
 * Lists countries with a flag and alphabetical section headers, and reports a tapped country to a
 * listener. setCountryCodes replaces the list. onBindViewHolder passes the position to setupCell,
 * which compares the first letter of this country's name with the previous entry's to decide
 * whether a header letter appears. The headers group correctly only when the list arrives sorted
 * by name, since only neighbouring entries are compared.
 */
package com.daldalor.fan_engine.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.databinding.CellCountryCodeBinding;
import com.daldalor.fan_engine.models.CountryLocale;
import com.daldalor.fan_engine.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.CountryCodeViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(CountryCodeAdapter.class);

    private Context context;
    private List<CountryLocale> countryList;
    private CountryCodeListener countryCodeListener;

    public List<CountryLocale> getCountryList() {
        return countryList;
    }

    public void setCountryCodeListener(CountryCodeListener countryCodeListener) {
        this.countryCodeListener = countryCodeListener;
    }

    public CountryCodeAdapter(Context context, CountryCodeListener countryCodeListener) {
        super();
        this.context = context;
        countryList = new ArrayList<>();
        this.countryCodeListener = countryCodeListener;
    }

    @NonNull
    @Override
    public CountryCodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        CellCountryCodeBinding layout = DataBindingUtil.inflate(inflater, R.layout.cell_country_code, parent, false);
        return new CountryCodeViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull CountryCodeViewHolder holder, int position) {
        CountryLocale country = countryList.get(position);
        setupCell(holder.layout, country, position);
    }

    @Override
    public int getItemCount() {
        return countryList.size();
    }

    public void setCountryCodes(List<CountryLocale> countries) {
        // A null list is ignored and the current countries stay on screen.
        if (countries != null) {
            countryList.clear();
            countryList.addAll(countries);
            notifyDataSetChanged();
        }
    }

    /**
     * Shows a header at position 0 or when the first character differs from the previous row's:
     * "Angola" after "Andorra" gets none, "Bahamas" after "Angola" shows "B". The comparison is
     * case-sensitive and only the displayed letter is uppercased; every countryName must be
     * non-empty or substring throws.
     */
    public void setupCell(CellCountryCodeBinding binding, CountryLocale country, int position) {
        //show section heading
        if (position <= 0 || !countryList.get(position - 1).countryName.substring(0, 1).equals(country.countryName.substring(0, 1))) {
            binding.headerTextView.setVisibility(View.VISIBLE);
            binding.headerTextView.setText(country.countryName.substring(0, 1).toUpperCase());
        } else {
            // GONE must be set explicitly because a recycled holder may still have its header
            // showing.
            binding.headerTextView.setVisibility(View.GONE);
        }

        binding.nameTextView.setText(country.countryName);
        binding.flagTextView.setText(Utils.getFlag(country.countryISO));
        binding.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read on each tap, so a later setCountryCodeListener call
                // replaces it for cells already bound.
                countryCodeListener.onCountrySelected(country);
            }
        });
    }

    public static class CountryCodeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Public binding so onBindViewHolder can hand it straight to setupCell.
         */
        public CellCountryCodeBinding layout;

        CountryCodeViewHolder(CellCountryCodeBinding v) {
            super(v.getRoot());
            this.layout = v;
        }
    }

    public interface CountryCodeListener {
        void onCountrySelected(CountryLocale country);
    }
}
