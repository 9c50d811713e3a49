// Lord Kelvin: strong warm, saturated tones.
precision mediump float;
varying vec2 vTextureCoord;
uniform sampler2D sTexture;
uniform sampler2D sTexture2; // colour map

void main() {
    vec3 c = texture2D(sTexture, vTextureCoord).rgb;
    float l = dot(c, vec3(0.299, 0.587, 0.114));
    c = mix(vec3(l), c, 1.3) * vec3(1.15, 1.0, 0.75);
    c = mix(c, texture2D(sTexture2, vec2(l, 0.5)).rgb, 0.2);
    gl_FragColor = vec4(clamp(c, 0.0, 1.0), 1.0);
}
