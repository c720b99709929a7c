package callback;

import com.zz.studyroom.bean.api.RespConfigure;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Answer to MineFragment's config/statActive report: the report is only counted by the server, so its answer is not read. */
public final class StatActiveCallback implements Callback<RespConfigure> {
    @Override
    public void onResponse(Call<RespConfigure> call, Response<RespConfigure> response) {
    }

    @Override
    public void onFailure(Call<RespConfigure> call, Throwable t) {
    }
}
